package app.result;

/**
 * Holder of a parameter map.
 */
public interface MapHolder {

    /**
     * Holds the caller's map instance itself, not a copy.
     */
    class MapHolderImpl implements MapHolder {

        private final ParamMap map;

        public MapHolderImpl(ParamMap map) {
            this.map = map;
        }
    }
}
