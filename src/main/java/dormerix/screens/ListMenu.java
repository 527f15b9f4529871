package dormerix.screens;

import dormerix.core.Display;
import dormerix.graphics.DrawUtil;
import dormerix.menu.Engine;
import dormerix.menu.MenuButton;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A list of items, one selected. Up and down move the selection; fire or the left soft key picks
 * it. Each item is also a button with id 1000 + its index, which selects it when pressed and picks
 * it when released.
 */
public class ListMenu extends Engine {
    public boolean wrapSelection = true;
    public int selectedIndex = 0;
    public int listX = 0;
    public int listY = 0;
    public int listWidth = 0;
    public int listHeight = 0;
    /**
     * The height the items take, centred in the list.
     */
    public int contentHeight = 0;
    private final Vector items = new Vector();

    public void addItem(String text) {
        items.addElement(text);
        MenuButton button = new MenuButton(0, 0, null, null, null, 1000 + items.size() - 1);
        button.setListener(this);
        addButton(button);
        layout();
        int itemHeight = contentHeight / items.size();
        for (int i = 0; i < items.size(); i++) {
            button = findButton(1000 + i);
            button.posX = listX;
            button.posY = listY + (listHeight - contentHeight) / 2 + i * itemHeight;
            button.width = listWidth;
            button.height = itemHeight;
        }
        resetSelection();
    }

    public void resetSelection() {
        selectedIndex = 0;
    }

    /**
     * The list fills the screen between the title and the footer, two lines an item at most.
     */
    public void layout() {
        listX = 0;
        listY = hasTitle ? titleHeight() : 0;
        listWidth = Display.width;
        listHeight = Display.height - listY - (hasFooter ? footerHeight() : 0);
        contentHeight = Math.min(listHeight, items.size() * 2 * Display.font.getLineHeight());
    }

    public void onOption(int option) {
    }

    public boolean onKey(int keyCode, boolean isDown) {
        int item = keyCode - 1000;
        boolean isItem = item >= 0 && item < items.size();
        if (isDown) {
            int action = Display.gameAction(keyCode);
            if (action == Canvas.UP || action == Canvas.DOWN) {
                int next = selectedIndex + (action == Canvas.UP ? -1 : 1);
                if (next < 0 || next >= items.size()) {
                    next = wrapSelection ? (next + items.size()) % items.size() : selectedIndex;
                }
                selectedIndex = next;
                return true;
            }
            if (action == Canvas.FIRE) {
                onOption(selectedIndex);
                return true;
            }
            if (isItem) {
                selectedIndex = item;
                return true;
            }
        } else if (isItem) {
            onOption(item);
            return true;
        }
        return super.onKey(keyCode, isDown);
    }

    public boolean onLeftSoftKey() {
        onOption(selectedIndex);
        return true;
    }

    /**
     * The selected item is light text on a dark band, the others black.
     */
    public void draw() {
        MenuButton selected = findButton(1000 + selectedIndex);
        DrawUtil.fillColorRect(0x404080, selected.posX, selected.posY, selected.width, selected.height);
        DrawUtil.setColor(0x000000);
        for (int i = 0; i < items.size(); i++) {
            MenuButton button = findButton(1000 + i);
            Display.getFont(i == selectedIndex ? 1 : 0).drawText((String) items.elementAt(i),
                    listX + listWidth / 2, button.posY + button.height / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
