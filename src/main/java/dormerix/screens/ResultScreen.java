/*
 * Result screen shown after a level. It stores a new record for the level's slot when the score
 * beats the old one, and raises the career value when the best score reaches 100. draw shows the
 * current and best scores, with the next image at 100 or more and the retry image below that. The
 * left soft key and back advance to the next level (when passed) and load it. The right soft key
 * opens a level intro, or the main menu after the final level.
 */
package dormerix.screens;

import static dormerix.system.Images.backNormal;
import static dormerix.system.Images.backPressed;
import static dormerix.system.Images.nextImage;
import static dormerix.system.Images.retryImage;
import static dormerix.system.Images.softLeftNormal;
import static dormerix.system.Images.softLeftPressed;

import dormerix.core.Display;
import dormerix.core.TextRenderer;
import dormerix.game.CareerData;
import dormerix.game.GameState;
import dormerix.game.ScoreKeeper;
import dormerix.graphics.DrawUtil;
import dormerix.menu.Engine;
import dormerix.system.Localization;

import javax.microedition.lcdui.Graphics;

public final class ResultScreen extends MenuScreen {
    private int bestScore;

    public ResultScreen() {
        this.hasTitle = true;
        this.hasFooter = true;

        // Record slot: 15 per world, with world and level 1-based; world 2 and level 3 give slot
        // 17.
        int recordIndex = (GameState.world - 1) * 15 + (GameState.level - 1);
        this.bestScore = CareerData.getRecordScore(recordIndex);
        int currentScore = ScoreKeeper.points;
        // Only a strictly higher score is written, so an equal score leaves the stored record
        // untouched.
        if (this.bestScore < currentScore) {
            this.bestScore = currentScore;
            CareerData.setRecordScore(recordIndex, this.bestScore);
        }

        // Same slot as recordIndex. With world 1, level 3 and a best of 120, careerLevel is 2, and
        // career becomes 3 if it was lower. This only ever raises career.
        int careerLevel = (GameState.world - 1) * 15 + (GameState.level - 1);
        // Tests bestScore rather than the current points, so a replay scoring under 100 still
        // counts once an earlier record reached 100.
        if (this.bestScore >= 100 && CareerData.getCareer() < careerLevel + 1) {
            CareerData.setCareer(careerLevel + 1);
        }

        setSoftKeys(softLeftNormal, softLeftPressed, backNormal, backPressed);

        Display.state = 3;
    }

    public final void resetScroll() {
        this.scrollY = 0;
        this.scrollLimit = this.contentHeight;
    }

    public final void update(float dt) {
        super.update(dt);
    }

    public final void draw() {
        int cy = Display.height / 2;

        String yourScore = Display.strings.get(Localization.current, "TID_YOURSCORE");
        TextRenderer.drawText(yourScore, Display.width / 2, cy - Display.font.getHeight(), Graphics.HCENTER | Graphics.BOTTOM, 0);

        // Appending to an empty string turns the int into its decimal text.
        String scoreText = new StringBuffer().append("").append(ScoreKeeper.points).toString();
        TextRenderer.drawText(Display.font.wrap(scoreText), Display.width / 2, cy, Graphics.HCENTER | Graphics.BOTTOM, 0);

        String topScore = Display.strings.get(Localization.current, "TID_TOPSCORE");
        TextRenderer.drawText(topScore, Display.width >> 1, cy + 2 * Display.font.getHeight(), Graphics.HCENTER | Graphics.BOTTOM, 0);

        scoreText = new StringBuffer().append("").append(this.bestScore).toString();
        TextRenderer.drawText(Display.font.wrap(scoreText), Display.width >> 1, cy + 3 * Display.font.getHeight(), Graphics.HCENTER | Graphics.BOTTOM, 0);

        if (this.bestScore >= 100) {
            DrawUtil.drawImage(nextImage, Display.width / 2, cy + 4 * Display.font.getHeight() + nextImage.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            DrawUtil.drawImage(retryImage, Display.width / 2, cy + 4 * Display.font.getHeight() + nextImage.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public final boolean onRightSoftKey() {
        // World 3 with level 15 is the last slot, 44; only then does this return to
        // the main menu.
        if (GameState.world == 3 && GameState.level == 15) {
            Display.state = 3;
            Engine.show(new MainMenuScreen());
        } else {
            Engine.show(new LevelIntroScreen(GameState.world - 1));
        }
        // Runs after the next screen is shown, in both branches.
        Display.resetGame();
        return true;
    }

    public final boolean onLeftSoftKey() {
        // On the final level, the left key does the same as the right key.
        if (GameState.world == 3 && GameState.level == 15) {
            onRightSoftKey();
        } else {
            // Below 100, world and level stay unchanged before LoadingScreen starts.
            if (this.bestScore >= 100) {
                GameState.nextLevel();
            }
            Engine.show(new LoadingScreen());
        }
        return true;
    }

    public final boolean onBack() {
        return onLeftSoftKey();
    }
}
