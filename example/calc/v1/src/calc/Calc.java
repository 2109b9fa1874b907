/*
 * Prints the sum of the absolute values of the integer command-line arguments.
 */
package calc;

public class Calc {
	public static void main(String[] args) {
		int sum = 0;
		for (String a : args)
			sum += Math.abs(Integer.parseInt(a));
		System.out.println(sum);
	}
}
