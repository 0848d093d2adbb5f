/*
 * Base adapter contract: teardown plus the runtime classes of both parameter types.
 */
package ads;

public interface MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends ServerParameters> {
    void destroy();
    Class<ADDITIONAL_PARAMETERS> getAdditionalParametersClass();
    Class<SERVER_PARAMETERS> getServerParametersClass();
}
