package choosephotos

/** A one-off effect the choose photos screen carries out (a dialog, a toast, a navigation). */
interface ChoosePhotosEffect
