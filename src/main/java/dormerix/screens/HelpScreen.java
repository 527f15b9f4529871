/*
 * Shows two help pages, each an image above a scrolling text, and pages through them with arrow
 * buttons whose ids are 100 and 101. Paging wraps around in both directions. loadPage reloads the
 * image and text for the current page, and Display.softKeys decides which set of text ids is used.
 * The back soft key returns to the main menu.
 */
package dormerix.screens;

/**
 * Help screen with navigation through help pages.
 */
public final class HelpScreen extends MenuScreen {
    /**
     * These three arrays are indexed by page in parallel. The wrap limits in nextPage and prevPage
     * assume each array has exactly two entries.
     */
    private String[] helpTextIds = { "TID_HELP_GENERAL_1", "TID_HELP_GENERAL_2" };
    private String[] helpTextIdsJava = { "TID_HELP_GENERAL_1_JAVA", "TID_HELP_GENERAL_2_JAVA" };
    private String[] helpImages = { "/menu/general_1.png", "/menu/general_2.png" };

    private dormerix.menu.ScrollingTextMenu helpText;
    private int page = 0;
    private dormerix.graphics.Image2 pageImage = null;

    public HelpScreen() {
        this.page = 0;
        this.hasTitle = false;
        this.hasFooter = false;

        // Must run before the arrow positions are computed, because y depends on pageImage's
        // height.
        loadPage();

        // With a height of 320, a 100 px image and a 20 px arrow, y is 106 - 50 - 10 = 46, and
        // both arrows use it.
        int x = 9 * dormerix.core.Display.width / 10 - dormerix.system.Images.rightNormal.getWidth() / 2;
        int y = dormerix.core.Display.height / 3 - pageImage.getHeight() / 2 - dormerix.system.Images.rightNormal.getHeight() / 2;

        dormerix.menu.ArrowButton btnRight = new dormerix.menu.ArrowButton(x, y,
            dormerix.system.Images.rightNormal, dormerix.system.Images.rightPressed, 101);
        btnRight.setListener(this);
        btnRight.setDirection(1.0f);
        addButton(btnRight);

        x = dormerix.core.Display.width / 10 - dormerix.system.Images.rightNormal.getWidth() / 2;
        dormerix.menu.ArrowButton btnLeft = new dormerix.menu.ArrowButton(x, y,
            dormerix.system.Images.leftNormal, dormerix.system.Images.leftPressed, 100);
        btnLeft.setListener(this);
        btnLeft.setDirection(-1.0f);
        addButton(btnLeft);

        this.setSoftKeys(null, null,
            dormerix.system.Images.backNormal, dormerix.system.Images.backPressed);
    }

    /**
     * Scrolls back to the top and sets the limit to the full content height.
     */
    public final void resetScroll() {
        this.scrollY = 0;
        this.scrollLimit = this.contentHeight;
    }

    private void loadPage() {
        this.pageImage = dormerix.graphics.ImageLoader.loadImage(this.helpImages[this.page]);

        // The text menu is created only on the first call; later page changes only replace its
        // text. With a height of 320, a 30 px back image and a 16 px font, the area starts at y 64
        // and is 256 - 30 - 16 = 210 px tall.
        if (helpText == null) {
            int y = dormerix.core.Display.height / 5;
            int w = dormerix.core.Display.width;
            int h = 4 * dormerix.core.Display.height / 5
                    - dormerix.system.Images.backNormal.getHeight()
                    - dormerix.core.Display.font.getHeight();

            this.helpText = new dormerix.menu.ScrollingTextMenu(0, y, w, h, false);
        }

        // When soft keys are present the plain ids are used; otherwise the _JAVA variants are
        // used.
        if (dormerix.core.Display.softKeys) {
            this.helpText.setText(dormerix.core.Display.strings.get(
                dormerix.system.Localization.current, helpTextIds[this.page]));
        } else {
            this.helpText.setText(dormerix.core.Display.strings.get(
                dormerix.system.Localization.current, helpTextIdsJava[this.page]));
        }
    }

    public final void update(float dt) {
        super.update(dt);
    }

    public final void draw() {
        int cx = dormerix.core.Display.width / 2;
        // Drawn with a VCENTER anchor at height/5 minus half the image height, so the image's
        // bottom edge sits where the text area begins.
        int cy = dormerix.core.Display.height / 5 - pageImage.getHeight() / 2;
        dormerix.graphics.DrawUtil.drawImage(pageImage, cx, cy,
            javax.microedition.lcdui.Graphics.HCENTER | javax.microedition.lcdui.Graphics.VCENTER);

        helpText.draw();
    }

    public final boolean onRightSoftKey() {
        dormerix.menu.Engine.show(new MainMenuScreen());
        return true;
    }

    public final boolean onLeftSoftKey() {
        return false;
    }

    /**
     * Going past page 1 wraps back to page 0.
     */
    public final boolean nextPage() {
        this.page++;
        if (this.page >= 2) {
            this.page = 0;
        }
        loadPage();
        return true;
    }

    /**
     * Going before page 0 wraps to page 1.
     */
    public final boolean prevPage() {
        this.page--;
        if (this.page < 0) {
            this.page = 1;
        }
        loadPage();
        return true;
    }

    /**
     * Only marks the button as pressed; the page change happens on release in onKey.
     */
    public final boolean pressLeft() {
        dormerix.menu.MenuButton btn = findButton(100);
        if (btn != null) {
            btn.setPressed(true);
            return true;
        }
        return false;
    }

    public final boolean pressRight() {
        dormerix.menu.MenuButton btn = findButton(101);
        if (btn != null) {
            btn.setPressed(true);
            return true;
        }
        return false;
    }

    /**
     * The base class gets the key first. On an unhandled release, focus is reset, and ids 100 and
     * 101 then turn the page back or forward.
     */
    public final boolean onKey(int keyCode, boolean isDown) {
        if (super.onKey(keyCode, isDown)) {
            return true;
        }
        if (!isDown) {
            resetFocus();
            if (keyCode == 100) {
                prevPage();
                return true;
            }
            if (keyCode == 101) {
                nextPage();
                return true;
            }
        }
        return false;
    }

    /**
     * Back is not handled here, so false is returned.
     */
    public final boolean onBack() {
        return false;
    }
}
