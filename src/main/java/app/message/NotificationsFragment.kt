/*
 * Fetches messages through MessageViewModel and shows them in a list, with swipe-to-refresh and a
 * toast for failures. initView wires everything: the view model, scoped to this fragment, gets
 * this fragment as its navigator, and its messages are observed for the view's lifetime. The first
 * fetch then starts with the loading indicator on. Each result or failure turns off both the
 * loading indicator and the refresh spinner.
 */
package app.message

import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding.AbstractMessageListBinding
import com.ralberia.app.R
import com.ralberia.app.model.MessageModel
import com.ralberia.app.ui.home.MainScreen
import com.ralberia.base.base.BaseFragment
import es.dmoral.toasty.Toasty

/**
 * The older home's notifications page (page 3 of ui/home/MainScreen): the messages of GET messages,
 * newest first as the server sends them; pull to refresh; a general message's button opens the
 * ask-guru page, back the home's default page.
 */
class NotificationsFragment : BaseFragment<AbstractMessageListBinding>(), MessageNavigator, AskGuruListener {

    private lateinit var binding: AbstractMessageListBinding
    private lateinit var viewModel: MessageViewModel

    override fun getLayoutId(): Int = R.layout.layout_messages

    override fun initView(rootView: View, viewDataBinding: ViewDataBinding) {
        binding = viewDataBinding as AbstractMessageListBinding
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        viewModel.setNavigator(this)
        binding.setRefreshHandler(viewModel)
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchMessages() }
        binding.backButton.setOnClickListener { (activity as MainScreen).resetToHome() }
        // Runs for every fetch result, whether the first load or a refresh, and a null message
        // list is shown as an empty one.
        viewModel.messages.observe(viewLifecycleOwner) { response ->
            loadingObservable.value = false
            binding.swipeRefresh.isRefreshing = false
            showMessages(response.messages ?: ArrayList())
        }
        loadingObservable.value = true
        viewModel.fetchMessages()
    }

    private fun showMessages(messages: ArrayList<MessageModel>) {
        // The empty text shows only when the list has no items, for example after a null list in
        // the response.
        binding.emptyText.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        val adapter = binding.messageAdapter
        // The adapter is created on the first result, and later fetches update that same adapter
        // instead of replacing it.
        if (adapter == null) {
            binding.setMessageAdapter(MessageAdapter(requireContext(), messages, this))
        } else {
            adapter.updateMessages(messages)
        }
    }

    /**
     * Failure path: it stops both indicators, as a successful load does, before showing the error.
     */
    override fun showMessage(message: String) {
        loadingObservable.value = false
        binding.swipeRefresh.isRefreshing = false
        Toasty.error(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The adapter was given this fragment as its listener and calls this from a message. The host
     * must be MainScreen.
     */
    override fun onAskGuru() {
        (activity as MainScreen).openAskGuru()
    }
}
