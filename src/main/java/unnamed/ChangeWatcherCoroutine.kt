/*
 * Runs the repository's loadAllData from a private suspending extension.
 */
package unnamed

private suspend fun TransactionRepositoryImpl.watchChanges() {
    loadAllData()
}
