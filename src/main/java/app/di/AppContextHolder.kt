/*
 * Wraps the App instance so providers can hand it to view models such as DebugViewModel.
 */
package app.di

import veltenix.app.App

class AppContextHolder(val app: App)
