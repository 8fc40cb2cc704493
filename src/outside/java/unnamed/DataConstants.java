/*
 * Builds one logging tag from Data through Logger3.createTag, once, when the class is initialized.
 */
package unnamed;

public abstract class DataConstants {
    public static final String dataKey = Logger3.createTag("Data");
}
