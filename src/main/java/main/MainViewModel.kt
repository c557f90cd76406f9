package main

import androidx.lifecycle.ViewModel

/**
 * The main activity's view model in the graph (AppModule id 1). It takes no dependencies, and no
 * screen reads a member of it.
 */
class MainViewModel : ViewModel()
