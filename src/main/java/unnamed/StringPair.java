package unnamed;

public class StringPair {

    public StringPair(String localString, String onLineString) {
        this.first = localString;
        this.second = onLineString;
    }

    private String first = "";
    private String second = "";


    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
