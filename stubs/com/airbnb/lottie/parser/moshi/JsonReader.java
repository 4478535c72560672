// Stand-in for Lottie's JSON reader (com.airbnb.lottie.parser.moshi.JsonReader): hands every call
// on to moshi's reader. Options.of accepts repeated names (moshi gets the distinct ones and its
// index is mapped back to the first position of that name).
package com.airbnb.lottie.parser.moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSource;

public final class JsonReader {

    public enum Token {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    public static final class Options {
        final com.squareup.moshi.JsonReader.Options options;
        final int[] positions;

        private Options(com.squareup.moshi.JsonReader.Options options, int[] positions) {
            this.options = options;
            this.positions = positions;
        }

        /**
         * Lottie's Options.of hands the names to okio's Options, which rejects a repeated name,
         * but here repeats are allowed: names a, b, a, c give moshi a, b, c with positions 0, 1,
         * 3.
         */
        public static Options of(String... names) {
            List<String> distinct = new ArrayList<>();
            List<Integer> positions = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (!distinct.contains(names[i])) {
                    distinct.add(names[i]);
                    positions.add(i);
                }
            }
            int[] index = new int[positions.size()];
            for (int i = 0; i < index.length; i++) {
                index[i] = positions.get(i);
            }
            return new Options(com.squareup.moshi.JsonReader.Options.of(distinct.toArray(new String[0])), index);
        }
    }

    private final com.squareup.moshi.JsonReader reader;

    private JsonReader(com.squareup.moshi.JsonReader reader) {
        this.reader = reader;
    }

    public static JsonReader of(BufferedSource source) {
        return new JsonReader(com.squareup.moshi.JsonReader.of(source));
    }

    public Token peek() throws IOException {
        return Token.valueOf(reader.peek().name());
    }

    public void beginArray() throws IOException {
        reader.beginArray();
    }

    public void endArray() throws IOException {
        reader.endArray();
    }

    public void beginObject() throws IOException {
        reader.beginObject();
    }

    public void endObject() throws IOException {
        reader.endObject();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public String nextString() throws IOException {
        return reader.nextString();
    }

    public boolean nextBoolean() throws IOException {
        return reader.nextBoolean();
    }

    public double nextDouble() throws IOException {
        return reader.nextDouble();
    }

    public int nextInt() throws IOException {
        return reader.nextInt();
    }

    public int selectName(Options options) throws IOException {
        int index = reader.selectName(options.options);
        // In that example, a moshi index of 2 returns 3, and a negative result passes through
        // unchanged.
        return index < 0 ? index : options.positions[index];
    }

    public void skipName() throws IOException {
        reader.skipName();
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }
}
