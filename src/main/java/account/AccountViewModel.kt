package account

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository

/** The view model of the signed-in account (the DI graph builds it with the AuthRepository). */
class AccountViewModel(private val authRepository: AuthRepository) : ViewModel()
