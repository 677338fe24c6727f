package consent;

/**
 * The patient-consent remote source as the consent repository holds it (ConsentHolder).
 */
public interface ConsentListener {
}
