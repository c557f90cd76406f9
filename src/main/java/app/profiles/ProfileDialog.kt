package app.profiles

/** An effect of the choose-profile screen; [ShowDialog] is the one that shows a dialog. */
interface ProfileDialog
