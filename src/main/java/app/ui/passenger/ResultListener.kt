/*
 * Callback the edit sheet uses to hand back the edited name and phone.
 */
package app.ui.passenger

interface ResultListener {

    fun onResult(result: EditPassengerInfoResult)
}
