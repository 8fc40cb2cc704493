/*
 * Callback contract that receives an HttpResult through onResult.
 */
package unnamed;

public interface ResultListener {

    void onResult(HttpResult result);

}
