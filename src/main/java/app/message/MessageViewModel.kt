/*
 * Loads messages from the shared AppRepository for the view. fetchMessages registers the request
 * with compositeDisposable. Success is cast to MessageResponse and published through messages; a
 * failure becomes repository-described text sent to the navigator's showMessage.
 */
package app.message

import androidx.lifecycle.MutableLiveData
import app.network.AppRepository
import app.network2.ResultCallback
import com.ralberia.app.model.MessageResponse
import com.ralberia.base.base.BaseViewModel

class MessageViewModel: BaseViewModel<MessageNavigator>() {

    private val repository: AppRepository = AppRepository.getInstance()

    /**
     * Writable only inside this class; observers receive each successful response here.
     */
    var messages = MutableLiveData<MessageResponse>()
        private set

    fun fetchMessages(){
        compositeDisposable.add(repository.fetchMessages(object : ResultCallback {
            override fun onSuccess(successData: Any) {
                messages.setValue(successData as MessageResponse)
            }

            override fun onFailure(failData: Throwable) {
                navigator.showMessage(repository.describeError(failData))
            }

        }))
    }

}
