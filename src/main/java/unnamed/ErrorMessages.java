package unnamed;

/**
 * The messages the screens show for a failed request.
 */
public final class ErrorMessages {

    public String messageFor(Throwable error) {
        return "Произошла неизвестная ошибка";
    }
}
