println "y"
