package app.query

import androidx.lifecycle.MutableLiveData

import app.network.AppRepository

import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.base.base.BaseViewModel

/**
 * Holds an AppRepository instance and a LiveData of GetQueriesResponse.
 */
class QueryViewModel : BaseViewModel<Any>(){
    private val repository = AppRepository.getInstance()
    private val queries:MutableLiveData<GetQueriesResponse> = MutableLiveData()
}
