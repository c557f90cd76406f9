// Stands in for the Kotlin entry point of Firebase Authentication (com.google.firebase:firebase-auth,
// not served here): Firebase.auth gives the FirebaseAuth stand-in.
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
