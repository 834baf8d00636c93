package unnamed;

/**
 * Receives two flags telling whether something finished and whether it was skipped.
 */
public interface ResultListener {
    public void onResult(boolean finished, boolean skipped);
}
