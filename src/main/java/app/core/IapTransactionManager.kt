/*
 * Keys transactions by id in one map, guarded by the instance's monitor. add and update both
 * replace whatever had the same id, complete removes it, and readers get copied lists.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum

/**
 * The in-app purchase transactions under way or stopped: a purchase is added when it starts,
 * updated at each step and removed once completed. Stopped transactions are the failed purchases.
 */
class IapTransactionManager {
    /**
     * Insertion order is kept, so getAll lists by first add; updating an existing id keeps its
     * place.
     */
    private val transactions = LinkedHashMap<String, IapTransaction>()

    @Synchronized
    fun add(transaction: IapTransaction) {
        transactions[transaction.id] = transaction
    }

    @Synchronized
    fun update(transaction: IapTransaction) {
        transactions[transaction.id] = transaction
    }

    @Synchronized
    fun findById(id: String): IapTransaction? = transactions[id]

    @Synchronized
    fun complete(transaction: IapTransaction) {
        transactions.remove(transaction.id)
    }

    @Synchronized
    fun getAll(): List<IapTransaction> = transactions.values.toList()

    /**
     * A null mediaType returns every transaction.
     */
    @Synchronized
    fun transactionsFor(mediaType: MediaTypeEnum?): List<IapTransaction> =
        transactions.values.filter { mediaType == null || it.mediaType == mediaType }

    @Synchronized
    fun clear() {
        transactions.clear()
    }
}
