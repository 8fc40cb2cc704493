package carsettings;

/**
 * What stands around the car in the widget, stored by name under selected_car_environment; NONE is
 * the default and the only one the app sets.
 */
public enum CarState {
    NONE
}
