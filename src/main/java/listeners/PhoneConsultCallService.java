package listeners;

/**
 * Implemented by the screen told when a dasha row leads to a consultation.
 */
public interface PhoneConsultCallService {
}
