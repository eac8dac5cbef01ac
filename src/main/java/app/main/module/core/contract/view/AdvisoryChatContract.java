package app.main.module.core.contract.view;

/**
 * View side of the screen; its presenter reaches it through the concrete class.
 */
public interface AdvisoryChatContract {
}
