package core.mvp.app.module.contract.message;

/**
 * View side of the screen; its presenter reaches it through the concrete class.
 */
public interface SystemMessageContract {
}
