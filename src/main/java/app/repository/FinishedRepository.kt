package app.repository

import app.database.FinishedDao

/** What the Finished page's view model reads and deletes rows through. */
class FinishedRepository(@JvmField val finishedDao: FinishedDao)
