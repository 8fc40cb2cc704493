/*
 * Contract for any source that hands out the current ViewState on request.
 */
package unnamed;

public interface ViewStateProvider {

    ViewState provideViewState();

}
