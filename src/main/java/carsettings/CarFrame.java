package carsettings;

/**
 * The car widget's frames, as the frame picker offers them (four, A the default) and the
 * selected_car_frame preference stores them by name.
 */
public enum CarFrame {
    A,
    B,
    C,
    D
}
