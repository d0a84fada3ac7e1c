package dialogs

typealias ConfirmDialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
