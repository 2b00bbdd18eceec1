package unnamed

private suspend fun TransactionRepository2.watchChanges() {
    // This runs one full load. It does not listen for later changes.
    loadAllData()
}
