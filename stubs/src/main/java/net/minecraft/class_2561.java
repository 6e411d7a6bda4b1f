// Stand-in for Minecraft's text, which can't be had here: a literal text, shown by toString().
package net.minecraft;

public class class_2561 {

    private final String literal;

    private class_2561(String literal) {
        this.literal = literal;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    @Override
    public String toString() {
        return literal;
    }
}
