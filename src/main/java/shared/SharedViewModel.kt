package shared

/**
 * MainActivity's shared view model is the messages inbox, the one screen-wide view model with an
 * Application constructor that nothing else creates.
 */
typealias SharedViewModel = app.message.FireflyMessagesViewModel
