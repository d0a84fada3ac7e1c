package app.viewmodel

import database.FinishedDaoStatement
import java.io.File

suspend fun ListViewModel.deleteCover(id: Long, coverPath: String) {
    h9.d_2.o(repository.finishedDao.db, false, true, FinishedDaoStatement(id, 3))
    // Runs after the database update, and a failed delete is not reported.
    File(coverPath).delete()
}
