package app.repository

import app.database.FinishedDao

/** What the player's view model reads finished items from. */
class DataHost(val videoDetailsDao: FinishedDao?)
