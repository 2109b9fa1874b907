import uw.star.rts.artifact.*;
import uw.star.rts.technique.*;
var technique = new TextualDifference_Statement();
technique.setApplication(new File("example/calc"), "calc", List.of(new TestCase("add", 0, 1), new TestCase("empty", 0, 1)));
System.out.println(technique.selectTests(new Program(0), new Program(1), new uw.star.rts.util.StopWatch()));
/exit
