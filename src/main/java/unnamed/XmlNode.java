package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class XmlNode {
    private ArrayList<XmlNode> children = new ArrayList<>();
    private String tag;
    private String name;
    private String content;

    XmlNode(String name, String tag){
        this.name = name;
        this.tag = tag;
    }

    void addChild(XmlNode child){
        children.add(child);
    }
    String getContent() {
        return content;
    }
    HashMap<String, ArrayList<XmlNode>> groupChildrenByTag(){
        HashMap<String, ArrayList<XmlNode>> nodeMap = new HashMap<>();
        String childTag;
        ArrayList<XmlNode> nodesGroup;
        for (XmlNode node: children){
            childTag = node.getTag();
            nodesGroup = nodeMap.get(childTag);
            if(nodesGroup == null){
                nodesGroup = new ArrayList<>();
                nodeMap.put(childTag, nodesGroup);
            }
            nodesGroup.add(node);
        }
        return nodeMap;
    }

    String getTag() {
        return tag;
    }

    String getName() {
        return name;
    }

    boolean hasChildren(){
        return children.size() > 0;
    }

    void setContent(String content) {
        boolean hasWord = false;
        if(content != null) {
            for (int i = 0; i < content.length(); i++) {
                char c = content.charAt(i);
                if (!Character.isWhitespace(c)) {
                    hasWord = true;
                    break;
                }
            }
        }
        if(hasWord) {
            this.content = content;
        }
    }

    @Override
    public String toString(){
        return "Tag: "+tag +", " +children.size()+ " children, "+ "Content: " + content;
    }
}
