package dialog3

/**
 * The close button of the level-end dialogs (pass, failed). Like their quit button's
 * QuitConfirmDialog it takes only the activity and is only shown, and both are ways out of a
 * dialog that can't be cancelled: nothing in the app tells the two apart, so this is that dialog.
 */
typealias InfinityDialog = QuitConfirmDialog
