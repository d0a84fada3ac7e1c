package viewmodel

/** MainActivity's view model. */
typealias MainViewModel = app.viewmodel.AppStartViewModel
