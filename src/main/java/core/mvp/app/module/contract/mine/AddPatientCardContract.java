package core.mvp.app.module.contract.mine;

/**
 * View side of the screen; its presenter reaches it through the concrete class.
 */
public interface AddPatientCardContract {
}
