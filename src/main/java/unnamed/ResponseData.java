package unnamed;

/**
 * The "data" object of a Dranics answer; no field of it is read.
 */
public final class ResponseData {
}
