package debug.designdialogs

import app.log.Logger

class DebugDesignDialogsViewModelFactory(private val loggerProvider: fk.a_2<Logger>) : Vb.e_2<DebugDesignDialogsViewModel> {

    override fun get(): DebugDesignDialogsViewModel {
        // Each new view model gets a logger fetched from the provider.
        return DebugDesignDialogsViewModel(loggerProvider.get())
    }
}
