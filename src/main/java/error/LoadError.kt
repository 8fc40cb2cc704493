package error

/** Why a load failed. */
class LoadError(val cause: Throwable)
