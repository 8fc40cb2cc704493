/*
 * Three ordered levels. The enum also holds one shared InteractorFactory, created when the class
 * loads.
 */
package unnamed;

public enum Level {
    LOW, MEDIUM, HIGH;
    public static final InteractorFactory factory = new InteractorFactory();

}
