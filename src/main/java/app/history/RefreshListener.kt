/*
 * Callbacks the host activity implements so fragments can hand off work such as loading,
 * messaging, contact saving, history actions and promo code application.
 */
package app.history

interface RefreshListener {

    fun refreshHistory()

    fun startCall()

    fun showRecord(record: UserRecord)

    fun clearHistory()

    fun showLoading()

    fun hideLoading()

    fun showError(message: String)

    fun openSettings()

    fun showToast(text: String)

    fun showMessage(message: String)

    fun saveContact(number: String, name: String)

    fun reloadData()

    fun openWhatsApp()

    fun sendEmail()

    fun applyPromoCode(promoCode: String)
}
