/*
 * Runs a tap-driven calculator screen: each key's listener edits an infix token list through one
 * of the append methods, then updateDisplay shows the joined tokens, rebuilds them in postfix
 * order with toPostfix and folds that into a BigDecimal answer. The token list and parenDepth are
 * shared by every append method, backspace, clearAll and the equals handler, and resets put back a
 * single "0" token rather than leaving the list empty. Key and answer sounds come from two
 * SoundPools that onPause releases and onResume rebuilds. The first onResume also binds the
 * buttons and restores the saved sound switch through initViews, and every onResume opens another
 * screen when the saved style differs from currentStyle.
 */
package com.ralvorio.tool.catcomputer;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.history.CalculatorInput;
import app.history.HistoryDbHelper;

import app.ui.AppDialogUtils;
import app.ui.BannerAdHelper;

import app.lifecycle.ThemeHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * An Activity with no layout of its own: onCreate only calls super, so the views looked up in
 * initViews and bindButtons must be in place by the first onResume.
 */
public class BaseActivity  extends Activity {
	/**
	 * Forwarded resume, pause and destroy calls when non-null; nothing in this class assigns it.
	 */
	public ThemeHelper helper;
	/**
	 * Replaced by a new instance on every onStart.
	 */
	public BannerAdHelper adHelper;


	/**
	 * Opened in initViews; onResume reads the same preference file into a local of its own.
	 */
	public SharedPreferences prefs;
	// Token modes: 1 operand, 2 operator, 3 dot, 4 open parenthesis, 5 close parenthesis, 6 percentage.
	// The third constructor argument is the precedence: 0 operand/parenthesis, 1 plus/minus, 2 multiply/divide.
	public ArrayList<CalculatorInput> tokens;
    /**
     * Shows the joined display text of every token; the equals handler replaces it with the
     * result.
     */
    public TextView computationText;
	/**
	 * Holds "=" followed by the result, or nothing when the result reads the same as the
	 * expression.
	 */
	public TextView answerText;

	public int parenDepth; // Using to mark the count of next close parent.
	/**
	 * Boxed flag, true until initViews loads the saved value.
	 */
	public Boolean soundEnabled = true;
	public ImageView soundIcon;
	public int soundOnRes;
	public int soundOffRes;

	/**
	 * Set by the equals handler so the next digit clears the expression first; every handled key
	 * and backspace resets it.
	 */
	public boolean startNewInput = false;

	/**
	 * Each pool loads exactly one sample, so playSound plays it by sound ID 1.
	 */
	public SoundPool keySound;
	public int keySoundRes;
	public SoundPool specialSound;
	/**
	 * Chosen in onResume from the SOUND_ANS preference before loadSounds runs.
	 */
	public int specialSoundRes;
	public String soundPrefKey = "SOUND_ENABLE";
	/**
	 * Arguments to playSound; any type other than specialSoundType plays the key sound.
	 */
	public int normalSoundType = 1;
	public int specialSoundType = 2;

	/**
	 * Guards initViews so it runs on the first onResume only.
	 */
	public boolean initialized = false;
	/**
	 * Set by a long press on backspace; while set, each touch event on that key deletes one more
	 * character.
	 */
	public boolean backspaceHeld = false;
	/**
	 * Compared with the saved STYLE in onResume; a mismatch opens another screen.
	 */
	public int currentStyle = 0;

	/**
	 * Resets the expression to a single "0" operand, then loads sounds, binds every key and
	 * restores the saved sound switch.
	 */
	public void initViews() {
        parenDepth = 0;

		tokens = new ArrayList<>();

		// Starting from "0" lets the single-token checks in appendOperator, appendParenthesis and
		// appendPercent treat a fresh screen specially.
		tokens.add(new CalculatorInput("0", 1, 1));

		prefs = getSharedPreferences("ralvorio", MODE_PRIVATE);

		loadSounds();
		this.soundEnabled = prefs.getBoolean(soundPrefKey, true);

		this.bindButtons();
		// Passing false shows the saved state without the answer sound, but still writes the flag
		// back to preferences.
		this.setSoundEnabled(this.soundEnabled, false);

		this.computationText = (TextView) super.findViewById(R.id.textViewComputationProcess);
        // A long press copies the whole expression text.
        computationText.setOnLongClickListener(new CopyResultListener());

		this.answerText = (TextView) super.findViewById(R.id.textAns);
		this.answerText.setOnClickListener(new CopyAnswerListener());
	}

	/**
	 * Stores the switch, redraws the icon, turns off the platform click sound on each key so only
	 * the SoundPool sounds play, and saves the switch.
	 */
	public void setSoundEnabled(boolean enabled, Boolean playTick) {
		soundEnabled = enabled;
		updateSoundIcon(playTick);
        this.findViewById(R.id.btnEqual).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnBackspace).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnClear).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnDivided).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnMenu).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnMinus).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnMultiplied).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnNum0).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnNum1).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnNum2).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnNum3).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnNum4).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnNum5).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnNum6).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnNum7).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnNum8).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnNum9).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnParentheses).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnPlus).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnPoint).setSoundEffectsEnabled(false);
        this.findViewById(R.id.btnRemainder).setSoundEffectsEnabled(false);

        Editor editor = this.prefs.edit();
		editor.putBoolean(soundPrefKey, this.soundEnabled);
		// commit writes synchronously, so the saved value is in place before this method returns.
		editor.commit();
	}

	public void updateSoundIcon(boolean playTick) {
		// Looked up on first use when no earlier call has set it.
		if (soundIcon == null) {
			soundIcon = (ImageView) findViewById(R.id.imgSound);
		}
		if (soundEnabled) {
			soundIcon.setImageResource(soundOnRes);
			// The answer sound doubles as confirmation when sound is switched on.
			if (playTick) {
				playSound(specialSoundType);
			}
		} else {
			soundIcon.setImageResource(soundOffRes);
		}
	}

	/**
	 * Builds each pool only when it is null, so a repeated call keeps the existing pools and a
	 * call after onPause rebuilds them; the resource id is read only at build time, so a new
	 * specialSoundRes is heard only after the pool was released.
	 */
	public void loadSounds() {
		if (keySound == null) {
			keySound = new SoundPool(5, AudioManager.STREAM_MUSIC, 10);
			keySound.load(this, keySoundRes, 1);
		}
		if (specialSound == null) {
			specialSound = new SoundPool(5, AudioManager.STREAM_MUSIC, 10);
			specialSound.load(this, specialSoundRes, 1);
		}
	}

	/**
	 * Plays the loaded sample at full left and right volume, priority 0, no loop and normal rate;
	 * does nothing when sound is off or the pool is released.
	 */
	public void playSound(int type) {
		if (!soundEnabled) {
			return;
		}
		if (type == specialSoundType) {
			if (specialSound != null) {
				specialSound.play(1, 1, 1, 0, 0, 1);
			}
		} else if (keySound != null) {
			keySound.play(1, 1, 1, 0, 0, 1);
		}
	}

    /**
     * Using to insert the integer.
     *
     */
    public void appendInput(CalculatorInput obj){
        int tokenSize = tokens.size();

		// After equals, a digit starts a fresh expression instead of extending the result.
		if (startNewInput) {
            clearAll();
		}

        if (tokenSize<=0) {
            tokens.add(obj);
            return;
        }

        // How the digit joins depends on the last token; a last token of any mode without a case
        // here, such as a percent sign, leaves the list unchanged.
        CalculatorInput lastObj = tokens.get(tokenSize-1);
        switch(lastObj.getMode()){
			case 1: { // When insert the operand when last is also operand.
				// A full operand refuses more digits and shows a toast instead.
				if (lastObj.isFull()) {
					AppDialogUtils.showToast(this, getString(R.string.max_digits));
				} else {
					if (!lastObj.appendInput(obj.getDisplayText(), 1)) {
						Log.e("Displayed", "當輸入數字，且前個也為數字時，添加發生錯誤");
					}
					tokens.set(tokenSize - 1, lastObj);
				}
				break;
			}
			case 5:{ // After a closing parenthesis a multiplication is inserted first.
                tokens.add(new CalculatorInput("x", 2, 2));
			}
            case 2: // When insert the operand, the before is operator
			case 4:{
                // A new operand token is built from the digit's text, so digits appended to it
                // later do not alter the key's own token.
                tokens.add(new CalculatorInput(obj.getDisplayText(), 1, 1));
                break;
            }
        }
    }

	/**
	 * Places an operator, or turns a minus into a sign where no operator can go.
	 */
	public void appendOperator(CalculatorInput obj) {
		int tokenSize = tokens.size();

		if (tokenSize<=0) {
			// On an empty list only a minus is kept, as a lone "-" operand that later digits
			// extend.
			if (obj .getDisplayText().equals("-")) {
				tokens.add(new CalculatorInput("-", 1, 1));
			}
			return;
		}

		CalculatorInput lastValue = tokens.get(tokenSize-1);

		// A fresh "0" ignores every operator except minus, which turns it into "-0"; a "-0"
		// ignores all operators.
		if(tokens.size() == 1){
			if((lastValue.getDisplayText().equals("0")&&!obj.getDisplayText().equals("-"))
					||lastValue.getDisplayText().equals("-0")){
				return;
			} else if (lastValue.getDisplayText().equals("0")&&obj.getDisplayText().equals("-")) {
				lastValue.setText("-0");
				lastValue.markFinished();
				return;
			}
		}
		switch(lastValue.getMode()){
			// After an operand or percent: a lone sign is withdrawn and the new operator replaces
			// the operator before it, so "3x-" then "+" gives "3+"; after "(" only the sign goes,
			// and a sign that is the only token clears everything; otherwise the operator is
			// appended.
			case 1:
			case 6:{
				if (lastValue.getDisplayText().equals("-")) {
					if(tokenSize > 1){
						tokens.remove(tokenSize - 1);
						if(tokens.get(tokens.size()-1).getMode()==2){
							tokens.set(tokens.size()-1, obj);
						}
						}else {
						clearAll();
					}
				} else {
					tokens.add(obj);
				}
				break;
			}
			// After an operator, a minus following x, / or % becomes a sign operand, as in "2x-";
			// any other operator replaces the last one, so "2+" then "x" gives "2x" and "2+" then
			// "-" gives "2-".
			case 2:{
				if (obj.getDisplayText().equals("-")) {
					String lastOper = lastValue.getDisplayText();
					if (lastOper.equals("x") || lastOper.equals("/") || lastOper.equals("%")) {
						tokens.add(new CalculatorInput("-", 1, 1));
					} else {
						tokens.set(tokenSize-1,obj);
					}
				} else {
					tokens.set(tokenSize - 1, obj);
				}
				break;
			}
			// After "(" only a minus is accepted, as a sign.
			case 4:{
				if (obj.getDisplayText().equals("-")) {
					tokens.add(new CalculatorInput("-", 1, 1));
				}
				break;
			}
			case 5:{
				tokens.add(obj);
					break;
			}
		}
	}

	/**
	 * Adds a decimal point, opening a new "0." operand where no operand is being typed.
	 */
	public void appendPoint(CalculatorInput obj) {
		int tokenSize = tokens.size();

		if (tokenSize<=0) {
			tokens.add(new CalculatorInput("0.", 1, 1));
			return;
		}

		CalculatorInput lastValue = tokens.get(tokenSize-1);

		// A lone sign takes no point.
		if(lastValue.getDisplayText().equals("-"))return;

		switch(lastValue.getMode()) {
			case 5:{
				tokens.add(new CalculatorInput("x", 2, 2));
			}
			case 2:
			case 4:{
				tokens.add(new CalculatorInput("0.", 1, 1));
				break;
			}
			case 1: { // Append with dot is only when the operand mode.
				// Only the first point in an operand is kept; later ones are ignored.
				if (!lastValue.hasDot()) {
					lastValue.appendInput(".", 3);
					tokens.set(tokenSize - 1, lastValue);
				}
			}
		}
	}

    public void appendPercent(CalculatorInput obj){
		int tokenSize = tokens.size();

		if (tokenSize<=0) {
			return;
		}

		CalculatorInput lastValue = tokens.get(tokenSize-1);

		// A fresh "0", a "-0" or a lone sign has nothing to take a percent of.
		if (lastValue.getDisplayText().equals("0")) return;
		else if (lastValue.getDisplayText().equals("-0")) return;
		else if (lastValue.getDisplayText().equals("-")) return;

		switch(lastValue.getMode()) {
			case 1:
				tokens.add(obj);
				break;
			// An operator right after an operand is replaced by the percent, so "50+" then % gives
			// "50%"; when the token before it is not an operand the key is ignored.
			case 2:
			case 3:{
				if(tokenSize-2 >= 0){
					if (tokens.get(tokenSize-2).getMode() != 1) {
						return;
					}
				}
				tokens.set(tokenSize-1,obj);
				break;
			}
			case 5:
				tokens.add(obj);
				break;
		}
	}

	/**
	 * One key both opens and closes: it opens where an operand may start and closes after an
	 * operand or ")" while parenDepth is positive.
	 */
	public void appendParenthesis(CalculatorInput obj) {
		int tokenSize = tokens.size();

		// An empty list only counts the depth, without adding a token.
		if (tokenSize<=0) {
			parenDepth++;
			return;
		}

		CalculatorInput lastValue = tokens.get(tokenSize-1);

		// A fresh "0" or "-0" is replaced by "(" instead of being multiplied.
		if (tokens.size() == 1 && (lastValue.getDisplayText().equals("0") || lastValue.getDisplayText().equals("-0"))) {
			parenDepth++;
			tokens.set(tokenSize-1,new CalculatorInput("(", 4, 0));
			return;
		}

		switch(lastValue.getMode()) {
			case 2:
			case 4:{
				tokens.add(new CalculatorInput("(", 4, 0));
				parenDepth++;
				break;
			}
			// After an operand or ")" with nothing open, multiplication is implied, so "2" then
			// the key gives "2x("; with a "(" open it closes instead, so "(2" gives "(2)".
			case 1:
			case 5:{
				if (lastValue.getDisplayText().equals("-")) {
					tokens.add(new CalculatorInput("(", 4, 0));
					parenDepth++;
				} else if(parenDepth <= 0){
					tokens.add(new CalculatorInput("x", 2, 2));
					tokens.add(new CalculatorInput("(", 4, 0));
					parenDepth++;
				}else{
					tokens.add(new CalculatorInput(")", 5, 0));
					parenDepth--;
				}
			}
		}
	}

	/**
	 * Clean all the value.
	 */
	public void clearAll() {
		tokens.clear();
		tokens.add(new CalculatorInput("0", 1, 1));
        parenDepth = 0;
		// Redraws at once; appendInput relies on this when it clears before a digit.
		updateDisplay();
	}

    /**
     * Puts the text on the system clipboard as plain text and confirms with a toast built from two
     * string resources around it.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clip = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("text label", text);
        clip.setPrimaryClip(cd);
        AppDialogUtils.showToast(this, getString(R.string.copy) + text + getString(R.string.toClipboard));
    }

    public void backspace() {
        // After equals, backspace edits the result instead of letting the next digit clear it.
        startNewInput = false;
        int tokenSize = tokens.size();
        if (tokenSize<=0) return;
        playSound(normalSoundType);
        CalculatorInput lastValue = tokens.get(tokenSize-1);

        // A one-character token is removed whole; longer ones lose their last character.
        if(lastValue.getDisplayText().length()<=1){
            tokens.remove(tokenSize-1);
			// Removing "(" lowers the open count and removing ")" raises it again, so the next
			// parenthesis key and equals still balance.
			if (lastValue.getMode() == 4){
                parenDepth--;
            } else if (lastValue.getMode() == 5) {
				parenDepth++;
			}
        }else{
            // deleteLast returning false is treated as the token being used up.
            if(!lastValue.deleteLast()){
                tokens.remove(tokenSize-1);
            }
        }
        // An emptied list becomes "0" again.
        if(tokens.size()==0) tokens.add(new CalculatorInput("0", 1, 0));
        this.updateDisplay();
    }

	/**
	 * Trims zeros after a decimal point one at a time by recursion, then a bare trailing point:
	 * "2.50000" gives "2.5" and "3.000" gives "3"; a string without a point keeps its zeros, so
	 * "100" stays.
	 */
	public String stripTrailingZeros(String input) {
		if (input.indexOf(".") != -1 && input.charAt(input.length() - 1) == '0') {
			return stripTrailingZeros(input.substring(0, input.length() - 1));
		} else if(input.charAt(input.length() - 1) == '.') {
			return input.substring(0, input.length() - 1);
		}
		return input;
	}

    public void updateDisplay(){
		// 混合運算, 除法取 5 位小數, 避免無限迴圈小數
		String displayOrigin = "";

		for(int i=0;i<this.tokens.size();i++){
            displayOrigin += this.tokens.get(i).getDisplayText();
        }
        this.computationText.setText("");
        this.computationText.append(displayOrigin);

		// Start exchange formula (fix priority).
		ArrayList<CalculatorInput> postfix = toPostfix(this.tokens);
		String origin = "";
        for(int i=0;i<postfix.size();i++){
			origin += postfix.get(i).getDisplayText()+",";
        }
		Log.i("Displayed","後續式:"+origin);

		// Evaluates the postfix list with a stack of operand tokens; each result is pushed as a
		// new token holding the BigDecimal's string.
		Stack<CalculatorInput> operandStack = new Stack<CalculatorInput>();
		for (int i = 0; i < postfix.size(); i++) {
			CalculatorInput current = postfix.get(i);
			switch (current.getMode()) {
                case 1:{
					operandStack.push(current);
					break;
				}
                case 2:{
                    // The top of the stack is the right operand because it was pushed last.
                    CalculatorInput rhsObj = operandStack.pop();
					CalculatorInput lhsObj = operandStack.pop();

                    BigDecimal rhs = new BigDecimal(rhsObj.getDisplayText());
                    BigDecimal lhs = new BigDecimal(lhsObj.getDisplayText());
					String operator = current.getDisplayText();

					if (operator.equals("+")){
                        // A pending right operand is a percent of the left one: 200+10% gives 200
                        // + 200x10x0.01 = 220, and 200-10% gives 180.
                        if(rhsObj.pending){
							rhs = lhs.add((lhs.multiply(rhs)).multiply(new BigDecimal("0.01")));
                            rhsObj.pending = false;
                        }else{
							rhs = lhs.add(rhs);
                        }
					} else if (operator.equals("-")) {
                        if(rhsObj.pending){
							rhs = lhs.subtract((lhs.multiply(rhs)).multiply(new BigDecimal("0.01")));
                            rhsObj.pending = false;
                        }else{
							rhs = lhs.subtract(rhs);
                        }
					} else if (operator.equals("x")) {
                        // 200x10% gives 200x10x0.01 = 20.
                        if(rhsObj.pending){
							rhs = lhs.multiply(rhs).multiply(new BigDecimal("0.01"));
                            rhsObj.pending = false;
                        }else{
							rhs = lhs.multiply(rhs);
                        }
					} else if (operator.equals("/")) {
						// A zero on either side, compared as the string "0", yields 0 without
						// dividing; any other zero divisor makes divide throw, and the catch below
						// also yields 0.
						if(lhs.toString().equals("0") || rhs.toString().equals("0")){
							rhs = new BigDecimal("0");
                        }else{
							try {
                                if(rhsObj.pending){
									// 200/10% divides by 10x0.01, giving 2000.00000, which
									// stripTrailingZeros shows as 2000.
									rhs = lhs.divide(rhs.multiply(new BigDecimal("0.01")), 5, BigDecimal.ROUND_HALF_UP); // 小數只保留 5 位, 其餘四捨五入
                                    rhsObj.pending = false;
                                }else{
									// 1/3 gives 0.33333.
									rhs = lhs.divide(rhs, 5, BigDecimal.ROUND_HALF_UP); // 小數只保留 5 位, 其餘四捨五入
                                }
							} catch (ArithmeticException e) {
								rhs = new BigDecimal(0);
							}
                        }
					} else if (operator.equals("%")) {
						// An operator "%" takes the right value as a percent of the left: 200 % 10
						// gives 20.
						rhs = lhs.multiply(rhs.multiply(new BigDecimal("0.01")));
                    }
                    // The result is a fresh operand token, so no pending flag carries over.
                    CalculatorInput resultObj = new CalculatorInput("0", 1, 1);
					resultObj.setText(String.valueOf(rhs));
					operandStack.push(resultObj);
					break;
				}
				// A percent token sits in postfix right after its operand. With nothing left
				// beneath it, as in "50%", or when the operand is the left side of the next
				// operator, as in "200+10%x2", it becomes the operand times 0.01 (0.50, 0.10).
				// Otherwise a copy of the operand is pushed flagged pending, so the next operator
				// applies the percent relative to its left operand and the typed token is untouched.
				case 6:{
					CalculatorInput lastOperand = operandStack.pop();
					BigDecimal rhs = new BigDecimal(lastOperand.getDisplayText());
                   if(operandStack.size() == 0 || (i < postfix.size() - 1 && postfix.get(i + 1).getMode() != 2)){
					  BigDecimal baseNumber = rhs.multiply(new BigDecimal("0.01"));
						CalculatorInput opd = new CalculatorInput("0", 1, 1);
						opd.setText(String.valueOf(baseNumber));
						operandStack.push(opd);
                    }else if (i < postfix.size() - 1) {
						CalculatorInput pendingOperand = new CalculatorInput(lastOperand.getDisplayText(), 1, 1);
						pendingOperand.pending = true;
						operandStack.push(pendingOperand);
					}
					
					break;
				}
			}
		}

		// An empty stack shows 0.
		String finalAns = "0";
		if (operandStack.size() != 0) {
			finalAns = operandStack.pop().getDisplayText();
		}
		finalAns = stripTrailingZeros(finalAns);

        // A plain number such as "12" shows no "=12", since the result matches the expression.
        if(finalAns.equals(computationText.getText().toString())){
			answerText.setText("");
        }  else {
			answerText.setText("");
			answerText.append("=" + finalAns);
		}
    }

	/**
	 * Exchange the infix expression(a + b) to postfix(a b +)<br>
	 * (1 + (2*3) - 5) -> 1 2 3 * + 5 -
	 *
	 * @param source Calculation formula.
	 * @return Restructure calculation formula.
	 */
	public ArrayList<CalculatorInput> toPostfix(ArrayList<CalculatorInput> source) {
		// Works on a shallow copy, so trimming the tail leaves tokens and the displayed expression
		// unchanged.
		ArrayList<CalculatorInput> input = (ArrayList<CalculatorInput>) source.clone();
		ArrayList<CalculatorInput> output = new ArrayList<>();
		Stack<CalculatorInput> operatorStack = new Stack<>();

		//過濾無用的運算符，例如1+為刪除+
		CalculatorInput lastTokenIn = input.get(input.size() - 1);
		// A trailing "(" or lone sign is dropped together with every "(", operator and lone sign
		// before it, so "3x(-" reduces to "3"; "(-" alone reduces to an empty list, which
		// evaluates to 0.
		switch(lastTokenIn.getMode()) {
			case 2: {
				input.remove(input.size() - 1);
				break;
			}
			case 4:
			case 1: {
				// Mode 4 reaches this test through the shared case label.
				if(lastTokenIn.getDisplayText().equals("-")
						|| lastTokenIn.getMode() == 4) {
					input.remove(input.size() - 1);
					if(input.size()>0){
						CalculatorInput lastToken2In = input.get(input.size() - 1);
						boolean shouldContinue = lastToken2In.getMode() == 4 || lastToken2In.getMode() == 2;
						if (lastToken2In.getMode() == 1 && lastToken2In.getDisplayText().equals("-")) {
							shouldContinue = true;
						}
						while (shouldContinue) {
							input.remove(input.size() - 1);
							if(input.size()>0) {
								CalculatorInput newLast = input.get(input.size() - 1);
								shouldContinue = newLast.getMode() == 4 || newLast.getMode() == 2;
								if (newLast.getMode() == 1 && newLast.getDisplayText().equals("-")) {
									shouldContinue = true;
								}
							}else {
								break;
							}
						}
					}
				}
			}
		}


		String inputText = "";
		for(int i=0;i<input.size();i++){
            inputText += input.get(i).getDisplayText();
        }
        Log.d("Displayed", "===================================");
        Log.d("Displayed", "開始轉換後續式，讀入的所有值為");
        Log.d("Displayed", inputText);
        Log.d("Displayed", "===================================");

		// Shunting-yard pass: operands and percent tokens go straight to output, so a percent
		// follows its operand, as updateDisplay expects.
		for (CalculatorInput current : input) {
			switch (current.getMode()) {
				case 6:
				case 1: {
					// A lone minus sign becomes "-1" followed by a multiplication.
					if (current.getDisplayText().equals("-")) {
						// The sign token is extended with "1" to form the operand "-1".
						CalculatorInput negativeOne = new CalculatorInput("-", 1, 0);
						negativeOne.appendInput("1", 1);
						// Both "-1" and "x" are written straight to output, not through the
						// operator stack, so the x multiplies -1 by the value before it: 2 x - 5
						// becomes 2 -1 x 5 x, which evaluates to -10.
						output.add(negativeOne);
						current = new CalculatorInput("x", 2, 2);
					}
					output.add(current);
					break;
				}
				case 2: {
					// Pops while the top has equal or higher precedence, so same-level operators
					// run left to right: 8-3+1 gives 8 3 - 1 +; "(" has precedence 0 and so stays
					// on the stack.
					while (operatorStack.size() > 0) {
						CalculatorInput top = operatorStack.pop();
						if (top.getPrecedence() >= current.getPrecedence()) {
							output.add(top);
						} else {
							operatorStack.push(top);
							break;
						}
					}
					operatorStack.push(current);
					break;
				}
				case 4: {
					operatorStack.push(current);
					break;
				}
				// Pops to output up to the matching "(", which is discarded.
				case 5: {
					while (operatorStack.size() > 0) {
						CalculatorInput pop = operatorStack.pop();
						if (pop.getMode() == 4) break;
						output.add(pop);
					}
					break;
				}
			}
		}
		// Any "(" still open lands in output too; updateDisplay has no case for mode 4 and skips
		// it.
		while (operatorStack.size() > 0) {
			CalculatorInput pop = operatorStack.pop();
			output.add(pop);
		}
		return output;
	}

	/**
	 * Each key gets one token that its TokenClickListener hands to the append method for that
	 * token's mode.
	 */
	public void bindButtons() {
		((ImageButton) super.findViewById(R.id.btnNum1)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("1", 1, 0)
		));
		((ImageButton) super.findViewById(R.id.btnNum2)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("2", 1, 0)
		));
		((ImageButton) super.findViewById(R.id.btnNum3)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("3", 1, 0)
		));
		((ImageButton) super.findViewById(R.id.btnNum4)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("4", 1, 0)
		));
		((ImageButton) super.findViewById(R.id.btnNum5)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("5", 1, 0)
		));
		((ImageButton) super.findViewById(R.id.btnNum6)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("6", 1, 0)
		));
		((ImageButton) super.findViewById(R.id.btnNum7)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("7", 1, 0)
		));
		((ImageButton) super.findViewById(R.id.btnNum8)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("8", 1, 0)
		));
		((ImageButton) super.findViewById(R.id.btnNum9)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("9", 1, 0)
		));
		((ImageButton) super.findViewById(R.id.btnNum0)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("0", 1, 0)
		));

		// 點
		((ImageButton) super.findViewById(R.id.btnPoint)).setOnClickListener(new TokenClickListener(
				new CalculatorInput(".", 3, 0)
		));
		// 加減
		((ImageButton) super.findViewById(R.id.btnPlus)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("+", 2, 1)
		));
		((ImageButton) super.findViewById(R.id.btnMinus)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("-", 2, 1)
		));
		// 乘除
		((ImageButton) super.findViewById(R.id.btnMultiplied)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("x", 2, 2)
		));
		((ImageButton) super.findViewById(R.id.btnDivided)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("/", 2, 2)
		));
        // 小括號
        ((ImageButton) super.findViewById(R.id.btnParentheses)).setOnClickListener(new TokenClickListener(
                new CalculatorInput("(", 4, 0)
        ));
		// 百分比
		((ImageButton) super.findViewById(R.id.btnRemainder)).setOnClickListener(new TokenClickListener(
				new CalculatorInput("%", 6, 0)
		));
		// 等號
		((ImageButton) super.findViewById(R.id.btnEqual)).setOnClickListener(new EqualClickListener());
		// 刪除
		ImageButton btnBackspace = (ImageButton) super.findViewById(R.id.btnBackspace);
		btnBackspace.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
				// Once a long press has set the flag, each later touch event on the key deletes
				// one character, and the release event clears the flag after its own deletion.
				if(backspaceHeld){
					backspace();
					if(event.getAction() == MotionEvent.ACTION_UP) backspaceHeld = false;
				}

				Log.d("ralvorio", event.toString());
                // Returning false leaves the event to the button's own click and long-press
                // handling.
                return false;
            }
        });
		btnBackspace.setOnLongClickListener(new OnLongClickListener(){
			@Override
			public boolean onLongClick(View arg0) {
				backspaceHeld = true;
				return false;
			}
		});
		btnBackspace.setOnClickListener(new BackspaceClickListener());
		// 清除
		((ImageButton) super.findViewById(R.id.btnClear)).setOnClickListener(new ClearClickListener());

		// Found and drawn before initViews restores the saved switch.
		this.soundIcon = (ImageView) findViewById(R.id.imgSound);
		updateSoundIcon(false);
		this.soundIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggling plays the answer sound when sound is turned on.
				setSoundEnabled(!soundEnabled, true);
			}
		});

		((ImageButton) findViewById(R.id.btnMenu)).setOnClickListener(menuListener);
		((ImageButton) findViewById(R.id.btnCopy)).setOnClickListener(copyListener);
		((ImageButton) findViewById(R.id.btnSetting)).setOnClickListener(settingListener);
	}

	public class CopyResultListener implements  View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            copyToClipboard(computationText.getText().toString());
            return false;
        }
    }

	/**
	 * Copies the answer without "=" and spaces, or the expression when no answer is shown.
	 */
	public class CopyAnswerListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            String text = answerText.getText().toString().replace("=", "").replace(" ", "");
			if (text.equals("")) {
				text = computationText.getText().toString();
			}
            copyToClipboard(text);
        }
    }

	public class EqualClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Closes every open "(" so the stored expression is balanced.
			while (parenDepth > 0) {
				tokens.add(new CalculatorInput(")", 5, 0));
				parenDepth--;
            }
			// Set before the early returns, so the next digit starts over even when nothing is
			// recorded.
			startNewInput = true;
			playSound(specialSoundType);
			if(answerText.getText().equals(" "))return;

			String text = answerText.getText().toString().replace("=", "").replace(" ", "");
			// An empty answer, as when the expression is a plain number, records nothing.
			if(text.equals("")) return;
			// History receives the expression and the answer text including its "=".
			HistoryDbHelper.insertHistory(computationText.getText().toString(), answerText.getText().toString());
			computationText.setText(text);
			answerText.setText("");
			tokens.clear();
			// The result becomes one operand token, so an operator typed next continues from it.
			tokens.add(new CalculatorInput(text, 1, 0));
			parenDepth = 0;
		}
	}
	
	public class BackspaceClickListener implements android.view.View.OnClickListener{
		@Override
		public void onClick(View arg0) {
			backspace();
		}
	}
	
	public class ClearClickListener implements android.view.View.OnClickListener{
		@Override
		public void onClick(View arg0) {
			startNewInput = false;
			playSound(normalSoundType);
			clearAll();
		}
	}

	public class TokenClickListener implements android.view.View.OnClickListener{
		/**
		 * Shared by every press of this key: appendInput and appendPoint copy its text, while
		 * appendOperator and appendPercent store this object itself.
		 */
		CalculatorInput tk;

		public TokenClickListener(CalculatorInput token){
			tk = token;
		}
		@Override
		public void onClick(View arg0) {
			playSound(normalSoundType);
			switch(tk.getMode()){
                case 1:{
                    appendInput(tk);
					break;
				}
				case 2:{
					appendOperator(tk);
					break;
				}
				case 4:{
					appendParenthesis(tk);
					break;
				}
				case 6:{
					appendPercent(tk);
					break;
				}
				case 3:{
					appendPoint(tk);
					break;
				}
			}
			// Redraws after every key, then clears startNewInput so only the first digit after
			// equals starts over.
			updateDisplay();
			startNewInput = false;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The answer sound plays as this screen closes.
		playSound(specialSoundType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart(){
		super.onStart();
		// A new helper each start loads a banner into the adView container.
		this.adHelper = new BannerAdHelper(this);
		FrameLayout adViewContainer = (FrameLayout) findViewById(R.id.adView);
		this.adHelper.loadBanner(adViewContainer);
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		if (this.helper != null) {
			this.helper.destroy();
		}
	}

	@Override
    protected void onPause(){
        super.onPause();
		if (this.helper != null) {
			this.helper.pause();
		}
		if (keySound != null)
		{
			// Released here and rebuilt by loadSounds in onResume.
			keySound.release();
			keySound = null;
		}
		if (specialSound != null)
		{
			specialSound.release();
			specialSound = null;
		}
	}

	@Override
    public void onResume() {
        super.onResume();

		// A local lookup, because the prefs field stays null until initViews has run on the first
		// resume.
		SharedPreferences prefs = getSharedPreferences("ralvorio", MODE_PRIVATE);
		int sound = prefs.getInt("SOUND_ANS", -1);
		// No stored value and 0 both select the default answer sound; values outside 0 to 4 keep
		// the previous specialSoundRes.
		if (sound == -1 || sound == 0) {
			specialSoundRes = R.raw.ans;
		} else if (sound == 1) {
			specialSoundRes = R.raw.ans_money;
		} else if (sound == 2) {
			specialSoundRes = R.raw.ans_btn;
		} else if (sound == 3) {
			specialSoundRes = R.raw.ans_cute;
		} else if (sound == 4) {
			specialSoundRes = R.raw.ans_system;
		}

		int theme = prefs.getInt("STYLE", -1);
		if (theme == -1) {
			theme = 0;
		}
		// A different saved style opens the matching screen and finishes this one; a style outside
		// 0 to 3 opens nothing, and the rest of onResume still runs.
		if (theme != currentStyle) {
			switch (theme) {
				case 0: {
					openMainActivity();
					break;
				}
				case 1: {
					openLeopardCatActivity();
					break;
				}
				case 2: {
					openPigActivity();
					break;
				}
				case 3: {
					openRabbitActivity();
					break;
				}
			}
		}

		// Rebuilds the pools released in onPause; on the first resume initViews later finds them
		// already built.
		loadSounds();

		if (!initialized) {
			// Opens the history database before the views are set up.
			HistoryDbHelper.getDatabase(getApplicationContext());
			initViews();
			initialized = true;
		}

		if (this.helper != null) {
			this.helper.resume();
		}
    }

	public View.OnClickListener menuListener = new MenuListener();
	private class MenuListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(BaseActivity.this, HistoryActivity.class);
			startActivity(intent);
		}
	}

	public View.OnClickListener copyListener = new CopyListener();
	private class CopyListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			String text = answerText.getText().toString().replace("=", "").replace(" ", "");
			if(text.equals("")){
                text = computationText.getText().toString();
            }
            copyToClipboard(text);
		}
	}

	public View.OnClickListener settingListener = new SettingListener();
	private class SettingListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
            intent.setClass(BaseActivity.this, SettingActivity.class);
            startActivity(intent);
		}
	}

	/**
	 * Each open method starts its screen and finishes this one, so the back key does not return
	 * here.
	 */
	public void openMainActivity() {
		Intent intent = new Intent();
		intent.setClass(BaseActivity.this, MainActivity.class);
		startActivity(intent);
		BaseActivity.this.finish();
	}

	public void openRabbitActivity() {
		Intent intent = new Intent();
		intent.setClass(BaseActivity.this, RabbitActivity.class);
		startActivity(intent);
		BaseActivity.this.finish();
	}

    public void openLeopardCatActivity() {
        Intent intent = new Intent();
        intent.setClass(BaseActivity.this, LeopardCatActivity.class);
        startActivity(intent);
		BaseActivity.this.finish();
    }

	public void openPigActivity() {
		Intent intent = new Intent();
		intent.setClass(BaseActivity.this, PigActivity.class);
		startActivity(intent);
		BaseActivity.this.finish();
	}
}
