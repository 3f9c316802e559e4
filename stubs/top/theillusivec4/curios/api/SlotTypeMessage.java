// Stand-in for the Curios API (1.19.2): the IMC message that registers a slot type.
package top.theillusivec4.curios.api;

public record SlotTypeMessage(String identifier) {
    public static final String REGISTER_TYPE = "register_type";

    /**
     * Only the identifier is kept; Curios also takes a slot count.
     */
    public static class Builder {
        private final String identifier;

        public Builder(String identifier) {
            this.identifier = identifier;
        }

        public SlotTypeMessage build() {
            return new SlotTypeMessage(identifier);
        }
    }
}
