package toast

/** The screens' toasts, under the package the profile list imports. */
typealias Toaster = unnamed.Toaster
