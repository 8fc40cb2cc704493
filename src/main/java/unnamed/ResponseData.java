package unnamed;

/**
 * The response-specific fields of a Dranics answer (DranicsResponse.data); none is read.
 */
public class ResponseData {
}
