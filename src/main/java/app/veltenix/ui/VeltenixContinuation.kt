package app.veltenix.ui
