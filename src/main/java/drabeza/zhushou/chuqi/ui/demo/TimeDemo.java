/*
 * Demo methods that print fixed console messages, compare readings of System.currentTimeMillis,
 * wrap a checked exception and run empty loops. The methods share no state and can be called in
 * any order. The five checkTimeFlow methods share one body, choosing one of three messages from
 * later clock reads.
 */
package drabeza.zhushou.chuqi.ui.demo;

import java.util.Date;

public class TimeDemo {

    /**
     * Each of the seven static print methods ignores args and writes Hello to standard output.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public void checkTimeFlowFive() {
        // Each comparison below reads the clock again instead of reusing one second reading.
        long t = System.currentTimeMillis();

        // With t at 1000, a reread of 1000 fails this test; if the next reread gives 1001, the
        // equality test fails too and the forward message prints.
        if (System.currentTimeMillis() < t) { //时间正在倒退还是？
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            //时间静止？
            //Surely not
            System.out.println("Time stood still!");
        } else {
            //所以时间肯定是向前走了
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure() {
        try {
            // Thrown and caught at once, so every call ends in a RuntimeException whose cause is
            // this checked exception, and callers need no throws clause.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeFlowTwo() {
        // Same body as checkTimeFlowFive.
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) { //时间正在倒退还是？
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            //时间静止？
            //Surely not
            System.out.println("Time stood still!");
        } else {
            //所以时间肯定是向前走了
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlowThree() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) { //时间正在倒退还是？
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            //时间静止？
            //Surely not
            System.out.println("Time stood still!");
        } else {
            //所以时间肯定是向前走了
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlowFour() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) { //时间正在倒退还是？
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            //时间静止？
            //Surely not
            System.out.println("Time stood still!");
        } else {
            //所以时间肯定是向前走了
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlowSix() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) { //时间正在倒退还是？
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            //时间静止？
            //Surely not
            System.out.println("Time stood still!");
        } else {
            //所以时间肯定是向前走了
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date set to the current time.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Runs ten times, i from 0 to 9, with an empty body.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Same empty ten-step loop as spinLoopOne.
     */
    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
